/* Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose native map engine cannot load on the JVM: keeps the state the app sets, draws nothing. */
package com.amap.api.maps.model;

public final class LatLng implements android.os.Parcelable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = longitude;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override public LatLng createFromParcel(android.os.Parcel in) { return new LatLng(in.readDouble(), in.readDouble()); }
        @Override public LatLng[] newArray(int size) { return new LatLng[size]; }
    };
}
