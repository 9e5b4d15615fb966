/*
 * Provides WebViewClickEvent objects to Dagger; the factory is one lazily created shared object,
 * while every get() or newInstance() call constructs a separate event.
 */
package fr.telrobex.outremer.events;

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

  private static final class InstanceHolder {
    private static final WebViewClickEvent_Factory INSTANCE = new WebViewClickEvent_Factory();
  }
}
