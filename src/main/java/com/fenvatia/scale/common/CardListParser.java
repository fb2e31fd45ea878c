package com.fenvatia.scale.common;

import com.fenvatia.scale.logic.bean.weightcard.Card;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Reads a JSON array of weight cards (older-version helper, written from its caller CardUserGroupBean, which reads a
 * user's "cards" with it and catches the JSONException of an element that is no object): one Card an element, each
 * through Card's own JSON constructor; no array gives an empty list.
 */
public class CardListParser {

    private CardListParser() {
    }

    public static ArrayList<Card> parseCards(JSONArray array) throws JSONException {
        ArrayList<Card> cards = new ArrayList<>();
        if (array == null) {
            return cards;
        }
        for (int i = 0; i < array.length(); i++) {
            cards.add(new Card(array.getJSONObject(i)));
        }
        return cards;
    }
}
