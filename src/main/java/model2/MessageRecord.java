/*
 * Holds one message entry as a flat set of public fields with plain getters and setters, and
 * defines value equality over part of those fields. equals first checks identity, then requires
 * the exact same class, then compares this object's fields with the other record's getters one at
 * a time through Objects.equal. hashCode passes a smaller subset of the compared fields to
 * Objects.hashCode. Every field is public, so callers may skip the setters and write fields
 * directly. Either way the equality and hash results change with the current field values.
 */
package model2;

import com.facebook.common.internal.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * Fields start at Java's defaults of 0, false and null. No setter validates, converts or copies
 * its argument.
 */
public class MessageRecord implements MessageItem {
    /**
     * With SOURCE retention the compiler drops this annotation, so it is never present in the
     * compiled class and cannot be found through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {}

    // 创建日期
    public long createdAt;

    // 标题
    public String title;

    // 类型
    public int type;

    // 摘要
    public CharSequence summary;

    // 副标题
    public CharSequence caption;

    // 内容
    public CharSequence description;

    // 是否开启
    public boolean enabled;

    // 等级
    public int level;

    // 说明
    public String label;

    // 优先级
    public int priority;

    // 链接
    public String url;

    // 图片链接
    public String imageUrl;

    // 位置
    public int position;

    // 标识
    public String key;

    // 模式
    public String mode;

    // 次数
    public int count;

    // 补充
    public String extra;

    // 备注
    public String note;

    // 大小
    public int size;

    // 路径
    public String path;

    // 提示
    public String hint;

    // 状态码
    public int code;

    // 主机
    public String host;

    // 区域
    public String region;

    // 版本号
    public int version;

    // 票据
    public String token;

    // 密钥
    public String secret;

    // 状态
    public int status;

    // 格式
    public String format;

    // 编码
    public String encoding;

    // 序号
    public int index;

    // 按钮名称
    public String actionTitle;

    // 按钮链接
    public String actionUrl;

    // 排序
    public int sortOrder;

    // 分类
    public String category;

    // 等级
    public int rank;

    // 所有者
    public String owner;

    // 组集
    public String group;

    // 权重
    public int weight;

    // 图标
    public String icon;

    // 横幅
    public String banner;

    // 是否可见
    public boolean visible;

    // 日期
    public Date date;

    // 来源名称
    public String sourceName;

    // 标识
    public boolean flagged;

    // 最大次数
    public int maxCount;
    // 消息
    public String message;
    // 剧本
    public String script;
    // 机型
    public String device;
    // 延迟
    public int delay;
    // 时长
    public int duration;
    // 语言
    public String language;
    // 本地化
    public String locale;

    // 原因
    public String reason;

    public String getLabel() {
        return label;
    }

    /**
     * reason is left out of both equals and hashCode. The same holds for sourceName, flagged,
     * maxCount, message, script, device, delay, duration, language and locale. Two records that
     * differ only in these fields compare equal and share a hash code.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }


    public int getLevel() {
        return level;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public CharSequence getCaption() {
        return caption;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public CharSequence getDescription() {
        return description;
    }

    /**
     * sourceName plays no part in equals or hashCode, so changing it never alters how this record
     * compares or hashes.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * equals reads this on the other record, boxing the long before comparing. For example,
     * createdAt values 1000 and 1000 match, while 1000 and 1001 make equals return false.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOwner() {
        return owner;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRank() {
        return rank;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getGroup() {
        return group;
    }

    public void setCaption(CharSequence caption) {
        this.caption = caption;
    }

    /**
     * key, position and mode are compared in equals but are not hashed. Records that differ only
     * in key therefore share a hash code yet stay unequal, which the hashCode contract permits.
     */
    public String getKey() {
        return key;
    }

    /**
     * description is a CharSequence, so whether two descriptions match depends on the runtime
     * class's own equals rather than on the text alone.
     */
    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public int getPosition() {
        return position;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getMode() {
        return mode;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getDelay() {
        return delay;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getDevice() {
        return device;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getScript() {
        return script;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHost() {
        return host;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCode() {
        return code;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRegion() {
        return region;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getTitle() {
        return title;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getExtra() {
        return extra;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public int getCount() {
        return count;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getNote() {
        return note;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Like caption and description, summary is compared with the stored object's equals. A String
     * "hi" and a StringBuilder holding "hi" do not match, but two Strings "hi" do.
     */
    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public int getSize() {
        return size;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getToken() {
        return token;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getVersion() {
        return version;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSecret() {
        return secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getLanguage() {
        return language;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getLocale() {
        return locale;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getWeight() {
        return weight;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getBanner() {
        return banner;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFormat() {
        return format;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Returns the same Date object held in the field. Calling a mutator on it changes this
     * record's equals and hashCode results.
     */
    public Date getDate() {
        return date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Stores the caller's Date reference without copying it. Suppose this record is an element of
     * a HashSet or a key of a HashMap, and then this date or any other hashed field changes. The
     * record stays filed under its old hash, so later lookups for it miss.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    /**
     * flagged is not compared in equals, so toggling it keeps the record equal to one that differs
     * only in this flag.
     */
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public String getCategory() {
        return category;
    }

    /**
     * enabled and visible are both compared in equals and hashed, so changing either one changes
     * the record's equality and usually its hash.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 判断是否相同
     */
    @Override
    public boolean equals(Object obj) {
        // Returning early on identity means a record always equals itself without any field being
        // read.
        if (obj == this) {
            return true;
        }
        // The exact class check, rather than instanceof, means an instance of a subclass never
        // equals a plain MessageRecord, in either direction. This keeps a.equals(b) and
        // b.equals(a) in agreement.
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;
        // The cast cannot fail at this point because the class check above has passed.
        MessageRecord object = (MessageRecord) obj;
        // The && chain stops at the first field that differs, so the field order affects only how
        // much work is done, not the result. Primitive fields are boxed for Objects.equal. Fields
        // of this record are read directly, while those of the other record are read through
        // getters that return the same fields.
        return Objects.equal(createdAt, object.getCreatedAt()) &&
                Objects.equal(title, object.getTitle()) &&
                Objects.equal(type, object.getType()) &&
                Objects.equal(summary, object.getSummary()) &&
                Objects.equal(caption, object.getCaption()) &&
                Objects.equal(description, object.getDescription()) &&
                Objects.equal(enabled, object.isEnabled()) &&
                Objects.equal(level, object.getLevel()) &&
                Objects.equal(label, object.getLabel()) &&
                Objects.equal(priority, object.getPriority()) &&
                Objects.equal(url, object.getUrl()) &&
                Objects.equal(imageUrl, object.getImageUrl()) &&
                Objects.equal(position, object.getPosition()) &&
                Objects.equal(key, object.getKey()) &&
                Objects.equal(mode, object.getMode()) &&
                Objects.equal(count, object.getCount()) &&
                Objects.equal(extra, object.getExtra()) &&
                Objects.equal(note, object.getNote()) &&
                Objects.equal(size, object.getSize()) &&
                Objects.equal(path, object.getPath()) &&
                Objects.equal(hint, object.getHint()) &&
                Objects.equal(code, object.getCode()) &&
                Objects.equal(host, object.getHost()) &&
                Objects.equal(region, object.getRegion()) &&
                Objects.equal(version, object.getVersion()) &&
                Objects.equal(token, object.getToken()) &&
                Objects.equal(secret, object.getSecret()) &&
                Objects.equal(status, object.getStatus()) &&
                Objects.equal(format, object.getFormat()) &&
                Objects.equal(encoding, object.getEncoding()) &&
                Objects.equal(index, object.getIndex()) &&
                Objects.equal(actionTitle, object.getActionTitle()) &&
                Objects.equal(actionUrl, object.getActionUrl()) &&
                Objects.equal(sortOrder, object.getSortOrder()) &&
                Objects.equal(category, object.getCategory()) &&
                Objects.equal(rank, object.getRank()) &&
                Objects.equal(owner, object.getOwner()) &&
                Objects.equal(group, object.getGroup()) &&
                Objects.equal(weight, object.getWeight()) &&
                Objects.equal(icon, object.getIcon()) &&
                Objects.equal(banner, object.getBanner()) &&
                Objects.equal(visible, object.isVisible()) &&
                Objects.equal(date, object.getDate());
    }

    /**
     * Every field hashed here is also compared in equals, so two equal records always produce the
     * same hash code. A field added to this list must also be added to equals, or equal records
     * could hash differently. A field added only to equals can be left out here without breaking
     * that rule.
     */
    @Override
    public int hashCode() {
        // Objects.hashCode takes its arguments as varargs, so each call builds a new array and
        // boxes every primitive field before hashing.
        return Objects.hashCode(
                createdAt,
                title,
                type,
                summary,
                caption,
                description,
                enabled,
                level,
                label,
                priority,
                url,
                imageUrl,
                count,
                extra,
                note,
                size,
                path,
                hint,
                code,
                host,
                region,
                version,
                token,
                secret,
                status,
                format,
                encoding,
                index,
                actionTitle,
                actionUrl,
                sortOrder,
                category,
                rank,
                owner,
                group,
                weight,
                icon,
                banner,
                visible,
                date
        );
    }

}
