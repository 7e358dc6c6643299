// Plain stand-in for an AndroidX CardView internal (package-private in cardview), under its recovered name card.CardDelegate (dead code in the app).
package card;

public interface CardDelegate {
}
