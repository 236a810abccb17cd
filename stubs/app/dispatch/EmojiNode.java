// Stand-in for a copy of EmojiCompat's MetadataRepo.Node (one code point of the emoji trie; data is the emoji ending here).
package app.dispatch;

public class EmojiNode {
    public MatchState data;
}
