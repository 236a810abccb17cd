// Stand-in for an unidentified R8-merged class (MultiHolder kind 10 keeps one, built with kind 12, beside a Context); the recovered code calls none of its members.
package ua;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
