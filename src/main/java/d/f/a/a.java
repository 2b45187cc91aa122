package d.f.a;

/**
 * Glide's GenericTransitionOptions: only fixes the generic self type of Glide's TransitionOptions
 * to this class; it adds no members.
 */
public final class a<TranscodeType> extends com.bumptech.glide.TransitionOptions<a<TranscodeType>, TranscodeType> {
}
