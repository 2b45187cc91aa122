package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.internal.Logger;
import com.quatatra.account.AccountActivity;
import com.quatatra.prayer.worship_month.WorshipMonthActivity;
import com.quatatra.saints.SaintsActivity;

import app.media.model.PrayerSongType;
import app.common.ListUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static helpers that build strings, log, read resources and preferences for the activities and
 * adapters; the class keeps no state.
 */
public class AppUtils {

    public static StringBuilder joinTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void checkCondition(int startLen, String middle, int value, boolean cond) {
        // The message is always built, even when cond holds; startLen only presizes the builder
        // and never truncates the text.
        Preconditions.checkArgument(cond, new StringBuilder(startLen).append(middle).append(value).toString());
    }

    public static void logWarning(int startLen, String part1, String part2, String tag) {
        // startLen is a capacity hint only; a smaller value just makes the builder grow.
        Log.w(tag, new StringBuilder(startLen).append(part1).append(part2).toString());
    }

    public static void logWarningParts(int startLen, String part1, String part2, String part3, String tag) {
        Log.w(tag, new StringBuilder(startLen).append(part1).append(part2).append(part3).toString());
    }

    public static void populateSparseArray(SparseArray arr, int key1, List list1, String str1, int key2, String str2, int key3) {
        // Putting a key that is already present replaces its value, so equal keys leave only the
        // last list stored.
        arr.put(key1, list1);
        arr.put(key2, Collections.singletonList(str1));
        arr.put(key3, Collections.singletonList(str2));
    }

    public static void savePreference(AccountActivity activity, String tag, String name, int mode, String key, String value) {
        Intrinsics.checkNotNullParameter(activity, tag);
        // apply() writes asynchronously and returns at once, so a read straight after sees the new
        // value in memory but the disk write may still be pending.
        activity.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }

    public static RemoteException createRemoteException(String message, Throwable cause) {
        // Only the message and cause go to the log; the returned exception carries neither, so
        // callers that need them must rely on that call.
        Log.e("AppUtils", message, cause);
        return new RemoteException();
    }

    public static void logDebug(String msg, int extra, String tag) {
        Log.d(tag, msg + extra);
    }

    public static void putSingletonLists(String str1, SparseArray arr, int key1, String str2, int key2, String str3, int key3, String str4, int key4) {
        // Keys are written in order, so if two keys are equal the later string wins.
        arr.put(key1, Collections.singletonList(str1));
        arr.put(key2, Collections.singletonList(str2));
        arr.put(key3, Collections.singletonList(str3));
        arr.put(key4, Collections.singletonList(str4));
    }

    public static void postText(String base, String suffix, Logger handler) {
        handler.d(base + suffix);
    }

    public static String[] getWorshipMonthStrings(WorshipMonthActivity activity, int id, String tag) {
        String[] result = activity.getResources().getStringArray(id);
        // The array is checked under tag before it is returned; a resource id that is not a string
        // array throws from getStringArray first.
        Intrinsics.checkNotNullExpressionValue(result, tag);
        return result;
    }

    public static String[] getSaintsStrings(SaintsActivity activity, int id, String tag) {
        String[] result = activity.getResources().getStringArray(id);
        Intrinsics.checkNotNullExpressionValue(result, tag);
        return result;
    }

    public static View inflateLayout(ViewGroup parent, int resId, ViewGroup root, boolean attach) {
        // With attach true, inflate returns root rather than the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(resId, root, attach);
    }

    public static View inflateLayoutChecked(ViewGroup parent, String tag, int resId, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(parent, tag);
        return LayoutInflater.from(parent.getContext()).inflate(resId, root, attach);
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper iface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after the read, so the caller must not touch it again.
        parcel.recycle();
        return iface;
    }

    public static String buildIntString(int baseLen, String str, int value) {
        return new StringBuilder(baseLen).append(str).append(value).toString();
    }

    public static String buildFivePartString(int baseLen, String part1, int num1, String part2, int num2) {
        return new StringBuilder(baseLen).append(part1).append(num1).append(part2).append(num2).toString();
    }

    public static float interpolate(float value, float pivot, float factor, float offset) {
        // Maps value relative to pivot, e.g. value 5, pivot 2, factor 3, offset 1 gives (5 - 2) *
        // 3 + 1 = 10.
        return (value - pivot) * factor + offset;
    }

    public static int scaleValue(int value, int numerator, int denominator, int offset) {
        // Multiplying before dividing keeps precision but can overflow int; division truncates
        // toward zero, e.g. 7 * 3 / 2 + 1 = 11. A zero denominator throws ArithmeticException.
        return (value * numerator) / denominator + offset;
    }

    public static String concatTwoWithCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatThreeWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concatFourWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String appendRecyclerText(RecyclerView layout, StringBuilder builder) {
        // Appends to the caller's builder, so its contents change as a side effect.
        builder.append(" " + layout + ", adapter:" + layout.getAdapter() + ", layout:" + layout.getLayoutManager() + ", context:" + layout.getContext());
        return builder.toString();
    }

    public static String getPreference(AccountActivity activity, String tag, String name, int mode, String key, String defValue) {
        Intrinsics.checkNotNullParameter(activity, tag);
        // defValue comes back when the key is absent; a stored value of another type throws
        // ClassCastException.
        return activity.getSharedPreferences(name, mode).getString(key, defValue);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static int addEntry(int id, String name, int counter, ArrayList list, ArrayList resultList) {
        resultList.add(new PrayerSongType(id, name, counter, list));
        // The entry is added first, then the next id is fetched, so the returned id belongs to the
        // following entry.
        return ListUtils.nextColor();
    }

    public static String concatWithObject(String prefix, Fragment obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildMixedBuilder(int baseLen, String str, int value, String part2, int num2) {
        return new StringBuilder(baseLen).append(str).append(value).append(part2).append(num2);
    }

    public static StringBuilder buildFourPartBuilder(int baseLen, String s1, String s2, String s3, String s4) {
        return new StringBuilder(baseLen).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder newEmptyBuilder(MaterialTextView view, String tag) {
        // Only the view is checked; the builder returned never holds its text.
        Intrinsics.checkNotNullExpressionValue(view, tag);
        return new StringBuilder();
    }

    public static int lengthPlusInt(String str, int value) {
        // String.valueOf turns null into "null", so a null str counts as length 4.
        return String.valueOf(str).length() + value;
    }

    public static StringBuilder newBuilderFrom(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithInt(String str1, int value, String str2) {
        return new StringBuilder().append(str1).append(value).append(str2);
    }

    public static StringBuilder newBuilderMixed(String str1, int value, String str2, int value2, String str3) {
        return new StringBuilder().append(str1).append(value).append(str2).append(value2).append(str3);
    }
}
