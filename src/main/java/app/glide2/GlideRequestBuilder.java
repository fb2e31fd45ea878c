/*
 * Static factories that each create a new GlideRequestBuilder, invoke one inherited method on it
 * (o, p, q or l) and return that call's result for further chaining.
 */
package app.glide2;

import androidx.annotation.NonNull;

public final class GlideRequestBuilder<TranscodeType>
    extends RequestBuilderBase<GlideRequestBuilder<TranscodeType>, TranscodeType> {

  /**
   * Each factory starts from a fresh builder, so nothing set on another builder carries over.
   */
  @NonNull
  public static <TranscodeType> GlideRequestBuilder<TranscodeType> withPlaceholderId(
          int imageForError) {
    return new GlideRequestBuilder<TranscodeType>().o(imageForError);
  }

  @NonNull
  public static <TranscodeType> GlideRequestBuilder<TranscodeType> withListener(@NonNull w4.g<? super TranscodeType> transitionFactory) {
    return new GlideRequestBuilder<TranscodeType>().p(transitionFactory);
  }

  @NonNull
  public static <TranscodeType> GlideRequestBuilder<TranscodeType> withTransitionFactory(@NonNull w4.j.a_2 viewHook) {
    return new GlideRequestBuilder<TranscodeType>().q(viewHook);
  }

  @NonNull
  public static <TranscodeType> GlideRequestBuilder<TranscodeType> withoutTransition() {
    return new GlideRequestBuilder<TranscodeType>().l();
  }

}
