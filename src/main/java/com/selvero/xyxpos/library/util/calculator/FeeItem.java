package com.selvero.xyxpos.library.util.calculator;

/**
 * One fee line of a bill (an additional fee or a tax): its name and amount in 1/10000 units.
 */
public class FeeItem {

    private final String name;
    private final long amount;

    public FeeItem(String name, long amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public long getAmount() {
        return amount;
    }
}
