// Stand-in for the ad service's request builder: collects test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    final List<String> testDevices = new ArrayList<String>();

    /** Adds a test device id. */
    public c_2 a(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /** Builds the request. */
    public c_2 a() {
        c_2 request = new c_2();
        request.testDevices.addAll(testDevices);
        return request;
    }
}
