package com.fenvatia.scale.logic.appImage.oss.ossupload;

/**
 * The values the older clock-in screens hand on with a card's picture or video (older-version helper, written from
 * its builders' callers): sign days, weight, BMI, fat, unit, the app's version code, the upload type, a flag and a
 * note. The program's uploader (OssUploadManager) takes no such values, so the screens build them and send the file
 * alone.
 */
public class OssUploadParams {

    private int signDays;
    private float weight;
    private float bmi;
    private float fat;
    private short unit;
    private int versionCode;
    private int type;
    private int flag;
    private String note;

    public static class OssUploadParamsBuilder {
        private final OssUploadParams params = new OssUploadParams();

        public OssUploadParamsBuilder setSignDays(int signDays) {
            params.signDays = signDays;
            return this;
        }

        public OssUploadParamsBuilder setWeight(float weight) {
            params.weight = weight;
            return this;
        }

        public OssUploadParamsBuilder setBmi(float bmi) {
            params.bmi = bmi;
            return this;
        }

        public OssUploadParamsBuilder setFat(float fat) {
            params.fat = fat;
            return this;
        }

        public OssUploadParamsBuilder setUnit(short unit) {
            params.unit = unit;
            return this;
        }

        public OssUploadParamsBuilder setVersionCode(int versionCode) {
            params.versionCode = versionCode;
            return this;
        }

        public OssUploadParamsBuilder setType(int type) {
            params.type = type;
            return this;
        }

        public OssUploadParamsBuilder setFlag(int flag) {
            params.flag = flag;
            return this;
        }

        public OssUploadParamsBuilder setNote(String note) {
            params.note = note;
            return this;
        }

        public OssUploadParams build() {
            return params;
        }
    }
}
