package com.fenvatia.scale.logic.bean;

/**
 * An article of the message flow after a weighing (older version, written from its callers: the
 * flow's request 157 answers a list of them; the adapter shows the title and opens the url).
 * The six fallback cards, used when request 157 fails, are the flow's own cards
 * (MessageFlowItemController's local types 1000-1005: scale data, health report, eight indices,
 * health news, week report, walk); the sources give them no content, so they hold their type only.
 */
public class ArticleAction {

    private int cardType;
    private String title;
    private String url;

    public ArticleAction() {
    }

    private ArticleAction(int cardType) {
        this.cardType = cardType;
    }

    public static ArticleAction createDefaultFirst() {
        return new ArticleAction(1000);
    }

    public static ArticleAction createDefaultSecond() {
        return new ArticleAction(1001);
    }

    public static ArticleAction createDefaultThird() {
        return new ArticleAction(1002);
    }

    public static ArticleAction createDefaultFourth() {
        return new ArticleAction(1003);
    }

    public static ArticleAction createDefaultFifth() {
        return new ArticleAction(1004);
    }

    public static ArticleAction createDefaultSixth() {
        return new ArticleAction(1005);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
