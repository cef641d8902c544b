// Stand-in for the Amazon In-App Purchasing SDK (not available here): called members only; the store answers that it is not supported, so nothing is ever paid.
package com.amazon.device.iap.model;

public final class Product {}
