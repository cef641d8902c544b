// Stand-in for Google Play services (not available here): called members only; the client never connects, so the games code stays off.
package com.google.android.gms.common.api;

public class Scope {}
