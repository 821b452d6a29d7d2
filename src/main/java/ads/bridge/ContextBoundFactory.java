package ads.bridge;

import android.content.Context;

/**
 * Factory for {@link ContextHolder} instances that are bound to a certain {@link Context}.
 */
public final class ContextBoundFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again, so a new holder reflects whatever context the provider
   * returns at that moment.
   */
  @Override
  public final Object get() {
    // Creates a new instance bound to the provided context.
    Context context = this.contextProvider.get();

    return new ContextHolder(context);
  }
}
