package com.stripe.android.model;

import java.util.Calendar;

/**
 * Stands in for stripe-android's card: number, expiry and CVC, and the check of them that the
 * real class makes before any call (Luhn check of the number, an expiry not past, a 3 or 4 digit
 * CVC).
 */
public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() {
        return number;
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && validateCVC();
    }

    /**
     * Accepts any 12 to 19 digits that pass the Luhn check, whereas stripe-android also checks the
     * length against the card's brand.
     */
    public boolean validateNumber() {
        if (number == null || number.length() < 12 || number.length() > 19 || !number.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    public boolean validateExpiryDate() {
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = expYear < 100 ? 2000 + expYear : expYear;
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    /**
     * Any 3 or 4 digits pass, whereas stripe-android accepts 4 digits only for American Express.
     */
    public boolean validateCVC() {
        return cvc != null && cvc.matches("\\d{3,4}");
    }
}
