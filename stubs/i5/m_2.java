// Plain stand-in for a Facebook SDK internal, under its recovered name i5.m_2 (dead code in the app).
package i5;

public final class m_2 {
}
