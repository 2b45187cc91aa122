package d.f.a;

/**
 * Only fixes the generic self type of j to this class; it adds no members.
 */
public final class a<TranscodeType> extends j<a<TranscodeType>, TranscodeType> {
}
