// Stand-in for Google Play services (not available here): called members only; the client never connects, so the games code stays off.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {}

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            // Unlike Play services, this client ignores connect(). No connection callback ever
            // fires and isConnected() stays false.
            return new GoogleApiClient() {
                @Override public void connect() {}
                @Override public void disconnect() {}
                @Override public boolean isConnected() {
                    return false;
                }
            };
        }
    }
}
