/*
 * Groups small event classes as static nested types. Some carry no data and signal only by their
 * type; others hold one or two values, such as a label, a number, a position, a code with its
 * message, or a title. Most value fields are final and set once in the constructor.
 * NumberedTextEvent's text, ProgressEvent's progress and every OnMemberPayEvent field can still
 * change after construction. OnMemberPayEvent is the only one that implements Serializable; its
 * list field serialises only if the list it holds does.
 */
package com.fenvatia.haoqing.ui.activity;

import java.io.Serializable;
import java.util.List;

public class WebViewEventBusIds {

    /**
     * Holds one label fixed at construction; null is accepted.
     */
    public static class LabelEvent{
        public final String label;

        public LabelEvent(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Carries a single int that can't change after construction.
     */
    public static class IntValueEvent {
        public final int value;

        public IntValueEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }



    /**
     * Holds no data; a receiver can tell these signal events apart only by class, so each one
     * needs its own type.
     */
    public static class PlainEventR {
    }



    public static class PlainEventH {
    }


    public static class PlainEventN {
    }


    public static class PlainEventM {
    }

    public static class PlainEventL {
    }

    /**
     * number is fixed at construction, while text starts null and is filled later through setText.
     */
    public static class NumberedTextEvent {
        public final int number;
        public String text;

        public NumberedTextEvent(int number) {
            this.number = number;
        }

        public String getText() {
            return text;
        }

        public int getNumber() {
            return number;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Carries a single count, fixed at construction.
     */
    public static class CountEvent {
        public final int count;

        public CountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class PlainEventK {
    }

    public static class PlainEventE {
    }

    /**
     * Holds one position, fixed at construction.
     */
    public static class PositionEvent {
        public final int position;

        public PositionEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }


    /** The page asks to hide the web screen's title bar (js hideNavbar). */
    public static class PlainEventC {
    }

    /** The page asks to close the web screen (js closeWeb). */
    public static class PlainEventB {
    }

    /**
     * Holds one index, fixed at construction.
     */
    public static class IndexEvent {
        public final int index;

        public IndexEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public static class PlainEventF {
    }

    /**
     * The constructor takes first and then second, while the fields are declared second first, so
     * pass arguments by their meaning, not by field order.
     */
    public static class StringPairEvent {
        public final String second;

        public final String first;

        public StringPairEvent(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getSecond() {
            return second;
        }

        public String getFirst() {
            return first;
        }
    }

    public static class PlainEventU {
    }


    /** A punch, record or plan change was saved: open web pages refresh their data. */
    public static class PlainEventT {
    }

    /**
     * Built empty and filled through setters: type is 0 and both references are null until set.
     */
    public static class OnMemberPayEvent implements Serializable {
        private String packageId;
        private List<Integer> payMethods;
        private int type;

        public String getPackageId() {
            return packageId;
        }

        public List<Integer> getPayMethods() {
            return payMethods;
        }

        public int getType() {
            return type;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPayMethods(List<Integer> payMethods) {
            this.payMethods = payMethods;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs an int code with its message, both fixed at construction.
     */
    public static class CodeMessageEvent {
        public final int code;
        public final String message;


        public CodeMessageEvent(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class NameEvent {
        public final String name;
        public NameEvent(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }
    }

    public static class TextEvent {
        public final String text;

        public TextEvent(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
    /**
     * The no-argument constructor leaves progress at 0; the int constructor overwrites it, and the
     * public field can still be changed afterwards.
     */
    public static class ProgressEvent {
        public ProgressEvent(){}
        public ProgressEvent(int progress){
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }

        public int progress = 0;
    }


    /**
     * Holds one title, fixed at construction.
     */
    public static class TitleEvent {
        public final String title;

        public TitleEvent(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A punch was saved. */
    public static class PunchSuccessEvent {
    }

    /** The habit cards must reload (a punch, reward or setting changed them). */
    public static class HabitCardRefreshEvent {
    }

    /** The user joined a BelriMex plan. */
    public static class BelriMexStartEvent {
    }

    /** A BelriMex punch was saved. */
    public static class BelriMexPunchEvent {
    }

    /** The member status was saved anew. */
    public static class MemberStatusRefreshEvent {
    }

    /** A rewarded ad was watched to its reward. */
    public static class AdRewardEvent {
    }

    /** Asks the open web page to reload itself. */
    public static class ReloadWebEvent {
    }

    /** A web page reported that the user's device benefits (membership) changed. */
    public static class DeviceBenefitsEvent {
    }

}
