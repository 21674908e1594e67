/*
 * Adapts PreferenceModule.providePreferences() to Dagger's Factory interface. get() forwards to
 * the module on every call and throws with a fixed message if the module returns null. create() is
 * the static constructor that MainComponentImpl uses before wrapping the factory in DoubleCheck.
 */
package com.norlarex.naplan.di;

import com.norlarex.naplan.helper.PreferenceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<PreferenceHolder> {
  private final PreferenceModule module;
  
  public PreferencesFactory(PreferenceModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public PreferenceHolder get() {  
    return Preconditions.checkNotNull(module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<PreferenceHolder> create(PreferenceModule module) {  
    return new PreferencesFactory(module);
  }
}
