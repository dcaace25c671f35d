// Stand-in for the mobile ads SDK's AdRequest: no registry here serves that SDK and ad services
// are not rebuilt, so this holds only the members that SkinDetailFragment calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Ignores the agent; the real builder stores it.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
