package anim;

/**
 * A child layer: its parent hands itself over as the anchor once it has been placed.
 */
public interface Renderable {

    void setAnchor(Anchor anchor);
}
