/*
 * Supplies WebViewClickEvent objects that need no inputs; get builds a new event per call, while
 * create returns one shared factory.
 */
package fr.telrobex.presentation.events;

import dagger.internal.Factory;

public final class WebViewClickEvent_Factory implements Factory<WebViewClickEvent> {
  @Override
  public WebViewClickEvent get() {
    return newInstance();
  }

  public static WebViewClickEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewClickEvent newInstance() {
    return new WebViewClickEvent();
  }

  /**
   * Class initialization on first use by create builds INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final WebViewClickEvent_Factory INSTANCE = new WebViewClickEvent_Factory();
  }
}
