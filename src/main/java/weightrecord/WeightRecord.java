/*
 * Holds one body-measurement record as a mutable bean of public fields with accessors, shown as a
 * DashboardViewItem. Equality compares 38 of the fields, and hashCode hashes 35 of those, so equal
 * records always share a hash. Fields left out of equals, such as weightInfo, deleted or
 * heartRate, affect neither equals nor hashCode.
 */
package weightrecord;

import com.facebook.common.internal.Objects;
import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;


import weight.history.adapter.DashboardViewItem;

public class WeightRecord implements DashboardViewItem {
    /**
     * Compared in equals and hashCode by Date.equals, which checks the millisecond value. The
     * setter stores the caller's Date reference, so mutating that Date later changes the record's
     * equality and hash.
     */
    public Date measureDate;
    public int bodyScore;
    public int bodyAge;
    /**
     * Part of equals but not of hashCode, like bodyShape and bodyPlan, so records that differ only
     * in these three share a hash but still compare unequal.
     */
    public int bmi;
    public int visceralFat;
    public int muscleRate;
    /**
     * Not compared in equals; pulse is a separate field, and it is pulse that takes part in
     * equality and hashing.
     */
    public int heartRate;
    /**
     * Not in equals either, unlike bodyWater, so two records that differ only in waterRate are
     * equal.
     */
    public String waterRate;
    public String note;
    public String boneMass;
    public String skeletonMass;
    public String bmrValue;
    public String extraInfo;
    public int proteinRate;
    public String location;
    /**
     * Compared and hashed like rank, so writing a new sortOrder changes the record's equality.
     */
    public int sortOrder;
    public String remark;
    /**
     * Compared and hashed alongside userId and recordId; none of them acts as a unique key, and
     * equality still needs all 38 compared fields to match.
     */
    public String syncKey;
    public int boneScore;
    public String bodyWater;
    public int pulse;
    public String comment;
    public String avatar;
    public String bodyType;
    public String dataSource;
    public String tag;
    public String ownerName;
    public String note2;
    public String tenantId;
    public String metabolism;
    /**
     * Two records that differ only in scaleType compare unequal.
     */
    public int scaleType;
    public String bodyStatus;
    public String bodyPlan;
    public String deviceName;
    /**
     * A String kept alongside measureDate and timestamp; all three are compared separately, so
     * each must match between copies for records to be equal.
     */
    public String measureTime;
    /**
     * Not compared or hashed, so two records with different uuid values can still be equal.
     */
    public String uuid;
    public String device2;
    public int rank;
    public String bodyShape;
    public int version;
    public String modelId;
    /**
     * Compared and hashed, so flipping this flag on a record that sits in a HashSet or serves as a
     * HashMap key leaves it in the wrong bucket.
     */
    public boolean synced;
    public String sourceId;
    /**
     * Left out of equals and hashCode, so a record marked deleted still equals its undeleted copy.
     */
    public boolean deleted;
    public String userId;
    public String recordId;
    /**
     * Autoboxed to Long when passed to Objects.equal and hashCode, so the comparison is by value.
     */
    public long timestamp;
    /**
     * Outside equals, so a record stored under another unit string can still equal one with the
     * original unit.
     */
    public String unit;
    /**
     * Compared through its own equals. A String never equals a non-String CharSequence, so two
     * records whose texts have the same characters compare unequal when this record holds the
     * String and the other does not.
     */
    public CharSequence displayText;
    /**
     * Compared and hashed; level sits nearby but stays outside equality, while category2 is
     * compared.
     */
    public int status;
    public int category2;
    public int level;
    public String source;
    public String name;
    public String type;
    public String category;
    public String brand;
    public String title;
    /**
     * Not part of equality or hashing, so two records with different WeightInfo objects can still
     * be equal.
     */
    public WeightInfo weightInfo;
    public String deviceSn;
    public String extra2;
    public String subtitle;
    public String footer;
    /**
     * Set through setFatStatusBg and has no getter in this class; it plays no part in equals or
     * hashCode.
     */
    public int fatStatusBg;

    public void setFatStatusBg(int fatStatusBg) {
        this.fatStatusBg = fatStatusBg;
    }

    public String getSource() {
        return source;
    }

    public void setExtra2(String s) {
        this.extra2 = s;
    }

    public String getUnit() {
        return unit;
    }

    public void setScaleType(int v) {
        this.scaleType = v;
    }

    public String getBmrValue() {
        return bmrValue;
    }

    public void setDevice2(String s) {
        this.device2 = s;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public void setModelId(String s) {
        this.modelId = s;
    }

    public int getProteinRate() {
        return proteinRate;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getSkeletonMass() {
        return skeletonMass;
    }

    public void setSourceId(String s) {
        this.sourceId = s;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMeasureDate(Date d) {
        this.measureDate = d;
    }

    public int getBoneScore() {
        return boneScore;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setDeleted(boolean b) {
        this.deleted = b;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSynced(boolean b) {
        this.synced = b;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public void setOwnerName(String s) {
        this.ownerName = s;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Writes heartRate despite the parameter name; the pulse field is left untouched here and is
     * set by setPulse.
     */
    public void setHeartRate(int pulse) {
        this.heartRate = pulse;
    }

    public String getUserId() {
        return userId;
    }

    public void setRemark(String s) {
        remark = s;
    }

    public String getBodyShape() {
        return bodyShape;
    }

    public void setSource(String s) {
        source = s;
    }

    public String getBodyStatus() {
        return bodyStatus;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getBmi() {
        return bmi;
    }

    public void setBmrValue(String s) {
        bmrValue = s;
    }

    public String getBodyPlan() {
        return bodyPlan;
    }

    public void setWaterRate(String s) {
        waterRate = s;
    }

    public int getLevel() {
        return level;
    }

    public void setProteinRate(int proteinRate) {
        this.proteinRate = proteinRate;
    }

    /**
     * deviceSn is neither compared nor hashed, whereas device2 and modelId both are.
     */
    public String getDeviceSn() {
        return deviceSn;
    }

    public void setSkeletonMass(String s) {
        skeletonMass = s;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTag() {
        return tag;
    }

    public void setBoneScore(int boneScore) {
        this.boneScore = boneScore;
    }

    public String getCategory() {
        return category;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBodyScore() {
        return bodyScore;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getFooter() {
        return footer;
    }

    public void setBodyShape(String bodyShape) {
        this.bodyShape = bodyShape;
    }

    public String getType() {
        return type;
    }

    public int getCategory2() {
        return category2;
    }

    public void setBodyStatus(String bodyStatus) {
        this.bodyStatus = bodyStatus;
    }

    public int getVersion() {
        return version;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setBmi(int bmi) {
        this.bmi = bmi;
    }

    public String getBrand() {
        return brand;
    }

    public String getMetabolism() {
        return metabolism;
    }

    public void setBodyPlan(String bodyPlan) {
        this.bodyPlan = bodyPlan;
    }

    public String getBoneMass() {
        return boneMass;
    }

    public String getLocation() {
        return location;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // WeightRecord, which keeps equals symmetric.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        WeightRecord r = (WeightRecord) obj;
        // Objects.equal treats two nulls as equal and otherwise calls equals on this record's
        // value, and the chain stops at the first field that differs. A field added here may stay
        // out of hashCode, but any field added to hashCode must also be added here, or equal
        // records could hash differently.
        return Objects.equal(timestamp, r.timestamp)
                && Objects.equal(recordId, r.recordId)
                && Objects.equal(status, r.status)
                && Objects.equal(displayText, r.displayText)
                && Objects.equal(synced, r.synced)
                && Objects.equal(version, r.version)
                && Objects.equal(name, r.name)
                && Objects.equal(brand, r.brand)
                && Objects.equal(bmi, r.bmi)
                && Objects.equal(bodyShape, r.bodyShape)
                && Objects.equal(bodyPlan, r.bodyPlan)
                && Objects.equal(category2, r.category2)
                && Objects.equal(title, r.title)
                && Objects.equal(subtitle, r.subtitle)
                && Objects.equal(muscleRate, r.muscleRate)
                && Objects.equal(boneMass, r.boneMass)
                && Objects.equal(bodyWater, r.bodyWater)
                && Objects.equal(bodyScore, r.bodyScore)
                && Objects.equal(tag, r.tag)
                && Objects.equal(extraInfo, r.extraInfo)
                && Objects.equal(pulse, r.pulse)
                && Objects.equal(note, r.note)
                && Objects.equal(comment, r.comment)
                && Objects.equal(rank, r.rank)
                && Objects.equal(modelId, r.modelId)
                && Objects.equal(sourceId, r.sourceId)
                && Objects.equal(visceralFat, r.visceralFat)
                && Objects.equal(metabolism, r.metabolism)
                && Objects.equal(measureTime, r.measureTime)
                && Objects.equal(proteinRate, r.proteinRate)
                && Objects.equal(bmrValue, r.bmrValue)
                && Objects.equal(sortOrder, r.sortOrder)
                && Objects.equal(syncKey, r.syncKey)
                && Objects.equal(userId, r.userId)
                && Objects.equal(scaleType, r.scaleType)
                && Objects.equal(note2, r.note2)
                && Objects.equal(device2, r.device2)
                && Objects.equal(measureDate, r.measureDate);
    }

    public int getMuscleRate() {
        return muscleRate;
    }

    public int getVisceralFat() {
        return visceralFat;
    }

    public void setDeviceSn(String s) {
        this.deviceSn = s;
    }

    public String getBodyWater() {
        return bodyWater;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setTenantId(String s) {
        this.tenantId = s;
    }

    public String getNote() {
        return note;
    }

    public CharSequence getDisplayText() {
        return displayText;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int hashCode() {
        // Every hashed field is also compared in equals, so equal records get equal hashes. The
        // hash changes whenever one of these fields is set, so a record should be changed only
        // while it is outside hashed collections.
        return Objects.hashCode(timestamp,
                recordId,
                status,
                displayText,
                synced,
                version,
                name,
                brand,
                category2,
                title,
                subtitle,
                muscleRate,
                boneMass,
                bodyWater,
                bodyScore,
                tag,
                extraInfo,
                pulse,
                note,
                comment,
                rank,
                modelId,
                sourceId,
                visceralFat,
                metabolism,
                measureTime,
                proteinRate,
                bmrValue,
                sortOrder,
                syncKey,
                userId,
                scaleType,
                note2,
                device2,
                measureDate);
    }

    public int getPulse() {
        return pulse;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getComment() {
        return comment;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public boolean getSynced() {
        return synced;
    }

    /**
     * extraInfo takes part in equals and hashCode, unlike extra2.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getNote2() {
        return note2;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory2(int category2) {
        this.category2 = category2;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setMuscleRate(int muscleRate) {
        this.muscleRate = muscleRate;
    }

    public void setMetabolism(String metabolism) {
        this.metabolism = metabolism;
    }

    public String getDevice2() {
        return device2;
    }

    public void setBodyWater(String bodyWater) {
        this.bodyWater = bodyWater;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getModelId() {
        return modelId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setVisceralFat(int visceralFat) {
        this.visceralFat = visceralFat;
    }

    public int getRank() {
        return rank;
    }

    /**
     * pulse is compared and hashed; heartRate, set by setHeartRate, is not.
     */
    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stores the CharSequence as passed; if it is a mutable type, later edits to it change the
     * record's equality and hash.
     */
    public void setDisplayText(CharSequence summary) {
        displayText = summary;
    }

    public Date getMeasureDate() {
        return measureDate;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setWeightInfo(WeightInfo info) {
        weightInfo = info;
    }

    public int getStatus() {
        return status;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    /**
     * With source retention the annotation is dropped at compile time and cannot be read by
     * reflection; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordTag{}
}
