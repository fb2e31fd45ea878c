/*
 * Collects eight int values plus a name and an image URL in a mutable holder with getters, setters
 * and a toString for logging; unlike RopeCourseBean it is not Serializable.
 */
package com.fenvatia.haoqing.rope.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ShareUrlBean {
    public static final int $stable = 8;
    /**
     * All int fields default to 0 and carry no range checks, so an unset field cannot be told
     * apart from a real 0.
     */
    private int date;
    private int duration;
    private int kcal;
    private int speed;
    private int targetDuration;
    private int train;
    private int trainSum;
    private int type;

    /**
     * Both reference fields start as null, and their setters accept null without checks.
     */
    @Nullable
    private String imgUrl;

    @Nullable
    private String name;

    public final int getDate() {
        return this.date;
    }

    public final int getDuration() {
        return this.duration;
    }

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final int getKcal() {
        return this.kcal;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final int getTargetDuration() {
        return this.targetDuration;
    }

    public final int getTrain() {
        return this.train;
    }

    public final int getTrainSum() {
        return this.trainSum;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Takes an int like the other counters, so a caller holding a wider value has to narrow it
     * before storing it.
     */
    public final void setDate(int date) {
        this.date = date;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public final void setTrain(int train) {
        this.train = train;
    }

    public final void setTrainSum(int trainSum) {
        this.trainSum = trainSum;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Joins every field in a fixed order that differs from the declaration order, and null strings
     * print as the word null inside the quotes; for example, a fresh bean with type set to 1 gives
     * ShareUrlBean{name='null', imgUrl='null', type=1, date=0, ...}.
     */
    @Override
    @NotNull
    public String toString() {
        return "ShareUrlBean{name='" + this.name + "', imgUrl='" + this.imgUrl + "', type=" + this.type + ", date=" + this.date + ", speed=" + this.speed + ", duration=" + this.duration + ", targetDuration=" + this.targetDuration + ", train=" + this.train + ", trainSum=" + this.trainSum + ", kcal=" + this.kcal + "}";
    }
}
