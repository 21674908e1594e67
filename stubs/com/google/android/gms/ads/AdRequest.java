package com.google.android.gms.ads;

/**
 * Stand-in for the ads library: a request that no ad service ever answers.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
