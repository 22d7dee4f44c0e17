/*
 * Mutable card description made of a CardTypeMenu kind, a display name and an int icon value. The
 * constructor sets all three, and each has a plain getter and setter that do no null or range
 * checks.
 */
package com.selvero.xyxpos.library.bean.maincard;

public class MainCardBean {
    private CardTypeMenu cardType;
    private String cardName;
    /**
     * Kept exactly as passed in; nothing here checks what the int refers to.
     */
    private int cardIcon;
    public MainCardBean(CardTypeMenu cardType, String cardName, int cardIcon) {
        this.cardType = cardType;
        this.cardName = cardName;
        this.cardIcon = cardIcon;
    }

    public CardTypeMenu getCardType() {
        return cardType;
    }

    public void setCardType(CardTypeMenu cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardIcon() {
        return cardIcon;
    }

    public void setCardIcon(int cardIcon) {
        this.cardIcon = cardIcon;
    }
}
