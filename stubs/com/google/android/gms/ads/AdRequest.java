/*
 * Stand-in for the ads SDK's AdRequest (not served here; ad services are not rebuilt).
 * It carries nothing: no ad server is reached.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
