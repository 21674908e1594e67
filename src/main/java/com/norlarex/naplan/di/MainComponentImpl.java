/*
 * Wires the preference and database modules into member injectors for BaseActivity and
 * BaseFragment. Callers get a Builder, set both modules, then call build(). The constructor runs
 * initialize, which wraps each module's factory in DoubleCheck.provider, so a component builds its
 * PreferenceHolder and QuestionDatabase once and reuses them for every injection. injectActivity
 * and injectFragment only delegate to the stored injectors.
 */
package com.norlarex.naplan.di;

import com.norlarex.naplan.base.BaseActivity;
import com.norlarex.naplan.base.BaseActivityInjector;
import com.norlarex.naplan.base.BaseFragment;
import com.norlarex.naplan.base.BaseFragmentInjector;
import com.norlarex.naplan.helper.PreferenceHolder;
import com.norlarex.naplan.questions.QuestionDatabase;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainComponentImpl implements MainComponent {
  private Provider<PreferenceHolder> preferencesProvider;

  private MembersInjector<BaseActivity> activityInjector;

  private Provider<QuestionDatabase> databaseProvider;

  private MembersInjector<BaseFragment> fragmentInjector;

  private MainComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(builder.preferenceModule));

    // Activities receive only the preferences provider, while fragments get both preferences and
    // the database.
    this.activityInjector = BaseActivityInjector.create(preferencesProvider);

    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule));

    // Receives the same preferencesProvider as activityInjector, so fragments and activities see
    // one PreferenceHolder.
    this.fragmentInjector = BaseFragmentInjector.create(preferencesProvider, databaseProvider);
  }

  @Override
  public void injectActivity(BaseActivity base) {
    activityInjector.injectMembers(base);
  }

  @Override
  public void injectFragment(BaseFragment base) {
    fragmentInjector.injectMembers(base);
  }

  public static final class Builder {
    private PreferenceModule preferenceModule;

    private DatabaseModule databaseModule;
    
    private Builder() {  
    }
    
    /**
     * A module left unset fails here with an IllegalStateException that names its class, so a
     * component is never built half-configured.
     */
    public MainComponent build() {  
      if (preferenceModule == null) {
        throw new IllegalStateException(PreferenceModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }
    
    public Builder setPreferenceModule(PreferenceModule preferenceModule) {  
      // checkNotNull rejects null at set time, so the checks in build() only catch a setter that
      // was never called.
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }
    
    public Builder setDatabaseModule(DatabaseModule databaseModule) {  
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
