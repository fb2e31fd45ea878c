// Stand-in for the Samsung Health SDK's private service record (com.samsung.android.sdk.shealth.tracker),
// whose fields the sources' ServiceInfo and TrackerInfo copies read: one Samsung Health service.
package com.samsung.android.sdk.shealth.tracker;

class ServiceInfoImpl {
    /** The service's id. */
    String serviceId;
    /** Kind of service. */
    ServiceInfo.Type type;
    /** Names of the service's name string and icon drawable in the Samsung Health app. */
    String displayNameResourceName;
    String iconResourceName;
    /** Above 0 when the service can be used. */
    int availability;
}
