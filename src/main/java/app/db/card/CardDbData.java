/*
 * Maps one row of the Carddbtable table through ORMLite annotations, keeping a card id, its
 * comment count and a zan flag. ORMLite builds rows with the no-argument constructor and fills the
 * annotated fields. App code uses the three-argument constructor, which leaves the database id to
 * be generated on insert.
 */
package app.db.card;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Carddbtable")
public class CardDbData {

    public final static String ID_COLUMN = "id";//id字段
    public final static String CARD_ID_COLUMN = "cardid";//卡片id字段
    public final static String COMMENT_NUM_COLUMN = "commentnum";//评论数
    public final static String IS_ZAN_COLUMN = "iszan";//是否为点赞卡片


    /**
     * generatedId makes the database assign this value on insert, so objects built with the
     * three-argument constructor hold 0 until they are stored.
     */
    @DatabaseField(generatedId = true, columnName = ID_COLUMN)
    public long dbId;

    @DatabaseField(defaultValue = "0", columnName = CARD_ID_COLUMN)
    public int cardId;

    /**
     * The column default is 1, meaning true, while the card id and comment count columns default
     * to 0.
     */
    @DatabaseField(defaultValue = "1", columnName = IS_ZAN_COLUMN)
    public boolean zan;

    @DatabaseField(defaultValue = "0", columnName = COMMENT_NUM_COLUMN)
    public int commentNum;

    public CardDbData() {

    }

    public CardDbData(int cardId, boolean isZan, int comment) {
        this.cardId = cardId;
        this.zan = isZan;
        this.commentNum = comment;
    }

    public int getCardId() {
        return cardId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getDbId() {
        return dbId;
    }

    public boolean isZan() {
        return zan;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    @Override
    public String toString() {
        return "CardDBData{" +
                "id=" + dbId +
                ", isZan=" + zan +
                ", commentNum=" + commentNum +
                ", cardId=" + cardId +
                '}';
    }
}
