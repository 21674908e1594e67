/*
 * Sets a BaseFragment's repository and questionDatabase from two providers each time injectMembers
 * runs. A null fragment throws NullPointerException.
 */
package com.norlarex.naplan.base;

import com.norlarex.naplan.helper.PreferenceHolder;
import com.norlarex.naplan.questions.QuestionDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentInjector implements MembersInjector<BaseFragment> {
	private static final boolean $assertionsOff;
	private final Provider<PreferenceHolder> repositoryProvider;
	private final Provider<QuestionDatabase> databaseProvider;

	static {
		// With the flag true, neither null check in the constructor is evaluated, so both
		// providers are stored as given.
		$assertionsOff = true;
	}

	public BaseFragmentInjector(Provider<PreferenceHolder> repositoryProvider, Provider<QuestionDatabase> databaseProvider) {
		if (!$assertionsOff && repositoryProvider == null) {
			throw new AssertionError();
		} else {
			this.repositoryProvider = repositoryProvider;
			if (!$assertionsOff && databaseProvider == null) {
				throw new AssertionError();
			} else {
				this.databaseProvider = databaseProvider;
			}
		}
	}

	public static MembersInjector<BaseFragment> create(Provider<PreferenceHolder> repositoryProvider, Provider<QuestionDatabase> databaseProvider) {
		return new BaseFragmentInjector(repositoryProvider, databaseProvider);
	}

	@Override
	public void injectMembers(BaseFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each call asks both providers, so whether fragments share instances depends on how
			// those providers are scoped.
			instance.repository = this.repositoryProvider.get();
			instance.questionDatabase = databaseProvider.get();
		}
	}
}
