/*
 * Adapts DatabaseModule.provideDatabase() to Dagger's Factory interface. get() asks the module on
 * every call and throws if it returns null, and create() is the static constructor that
 * MainComponentImpl wraps in DoubleCheck.
 */
package com.norlarex.naplan.di;

import com.norlarex.naplan.questions.QuestionDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<QuestionDatabase> {
  private final DatabaseModule module;
  
  public DatabaseFactory(DatabaseModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public QuestionDatabase get() {  
    return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<QuestionDatabase> create(DatabaseModule module) {  
    return new DatabaseFactory(module);
  }
}
