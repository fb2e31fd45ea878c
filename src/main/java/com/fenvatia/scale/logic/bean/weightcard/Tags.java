/*
 * Describes one tag: a name, a numeric id, a type, a side and x/y offsets. A tag can be built from
 * JSON in two layouts, from a name and id, or from a Parcel, and writeToParcel writes it back in
 * the same field order. The static distinct method drops tags with duplicate ids from a list.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 标签类
 */
public class Tags implements Parcelable {
    /**
     * 标签X偏移量
     */
    private float x;
    /**
     * 标签Y偏移量
     */
    private float y;
    /**
     * 标签名称
     */
    private String name;

    /**
     * 标签类型
     */
    private int type;

    /**
     * 标签显示的一侧
     */
    private int side;

    /**
     * 标签的ID
     */
    private int tagId;

    /**
     * Reads x, y, name, type, side and tagId in the order writeToParcel writes them, so the two
     * must change together.
     */
    protected Tags(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        name = in.readString();
        type = in.readInt();
        side = in.readInt();
        tagId = in.readInt();
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };

    public Tags() {

    }

    /**
     * json must not be null. x and y are parsed only when their string form is non-empty, so a
     * missing key leaves the offset at 0; the other fields default to 0 or an empty string when
     * absent.
     */
    public Tags(JSONObject json) {
        name = json.optString("name");
        type = json.optInt("type");
        if (!json.optString("x").equals("")) {
            x = NumberUtils.toFloat(json.optString("x"));
        }
        if (!json.optString("y").equals("")) {
            y = NumberUtils.toFloat(json.optString("y"));
        }
        side = json.optInt("side");
        tagId = json.optInt("tagId");
    }

    /**
     * Reads only name, and the id key into tagId; with isOpenLoad false nothing is read and every
     * field keeps its default.
     */
    public Tags(JSONObject json, boolean isOpenLoad) {
        if (isOpenLoad) {
            name = json.optString("name");
            tagId = json.optInt("id");
        }

    }

    public Tags(String tagName, int tagid) {
        name = tagName;
        tagId = tagid;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * getId and setId read and write the same tagId field as getTagId and setTagId.
     */
    public int getId() {
        return tagId;
    }

    public void setId(int id) {
        this.tagId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "Tags{" + "x=" + x + ", y=" + y + ", name='" + name + '\'' + ", type=" + type + ", side=" + side + ", tagId=" + tagId + '}';
    }

    /**
     * Returns a new list that keeps the first tag for each id and drops any tag with id 0 once the
     * result is non-empty; the input list is unchanged and the same Tags objects are reused.
     * Example: ids 0, 5, 0, 5, 7 give 0, 5, 7, because the first 0 meets an empty result and is
     * kept.
     */
    public static ArrayList<Tags> distinct(ArrayList<Tags> tagsList) {
        ArrayList<Tags> cleanList = new ArrayList<Tags>();
        boolean isSame;
        for (Tags tags : tagsList) {
            isSame = false;
            for (Tags oldTags : cleanList) {
                if (tags.getId() == oldTags.getId() || tags.getId() == 0) {
                    isSame = true;
                    break;
                }
            }
            if (!isSame) {
                cleanList.add(tags);
            }
        }
        return cleanList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(side);
        dest.writeInt(tagId);
    }
}
