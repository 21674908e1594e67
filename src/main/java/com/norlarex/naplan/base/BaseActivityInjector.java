package com.norlarex.naplan.base;

import com.norlarex.naplan.helper.PreferenceHolder;

/**
 * Sets BaseActivity.repository from repositoryProvider.
 */
public final class BaseActivityInjector implements a.a_2<BaseActivity> {
	private static final boolean $assertionsOff;
	private final javax.a.a_2<PreferenceHolder> repositoryProvider;

	static {
		// Fixed to true, so the null checks in the constructor never throw. A null provider is
		// stored as is.
		$assertionsOff = true;
	}

	public BaseActivityInjector(javax.a.a_2<PreferenceHolder> repositoryProvider) {
		if (!$assertionsOff && repositoryProvider == null) {
			throw new AssertionError();
		} else {
			this.repositoryProvider = repositoryProvider;
		}
	}

	public static a.a_2<BaseActivity> create(javax.a.a_2<PreferenceHolder> repositoryProvider) {
		return new BaseActivityInjector(repositoryProvider);
	}

	@Override
	public void a(BaseActivity instance) {
		// A null target throws a NullPointerException, not an AssertionError.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.repository = this.repositoryProvider.b();
		}
	}
}
