/*
 * Describes a media capture (position, accuracy, sequence, flags, type and optional tag) and turns
 * it into a dash-separated upload file name. Instances are made through the nested Builder, whose
 * fields mirror these and start at the same defaults.
 */
package uploader;

public class MediaName {
    public int sequence = 0;
    public float latitude = 0;
    public float longitude = 0;
    public float altitude = 0;
    public short accuracy = 3;
    /**
     * version has no builder counterpart and the constructor never sets it, so it stays 2 unless
     * assigned directly.
     */
    public int version = 2;
    public int flags = 0;
    public int type = 1;
    public String tag;

    public MediaName(Builder builder) {
        this.sequence = builder.sequence;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.altitude = builder.altitude;
        this.accuracy = builder.accuracy;
        this.flags = builder.flags;
        this.type = builder.type;
        this.tag = builder.tag;
    }

    /**
     * Joins the current millis with each field in a fixed order, appends the tag only when it is
     * nonempty, then adds a suffix chosen by type. For example, millis 1000, sequence 5, latitude
     * 1.5, longitude 2.0, altitude 0.0 and the defaults give 1000-5-1.5-2.0-0.0-3-2-0-1.jpg; type
     * 2 ends in .mp4, and any other type gets no suffix.
     */
    public String toFileName() {
        String filename = String.valueOf(System.currentTimeMillis()) + "-" + sequence + "-" + latitude + "-" + longitude + "-" + altitude + "-" + accuracy + "-" + version + "-" + flags + "-" + type;
        if (tag != null && tag.length() > 0) {
            filename = filename + "-" + tag;
        }
        if (type == 1) {
            filename = filename + BaseUploader.JPG_SUFFIX;
        } else if (type == 2) {
            filename = filename + BaseUploader.MP4_SUFFIX;
        }
        return filename;
    }

    /**
     * Each setter returns the builder so calls can be chained before build, and build passes the
     * fields on without checking them.
     */
    public static class Builder {
        public int sequence = 0;
        public float latitude = 0;
        public float longitude = 0;
        public float altitude = 0;
        public short accuracy = 3;
        public int flags = 0;
        public int type = 1;
        public String tag;

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setLatitude(float latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(float longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setAltitude(float altitude) {
            this.altitude = altitude;
            return this;
        }

        public Builder setAccuracy(short accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public MediaName build() {
            return new MediaName(this);
        }
    }
}
