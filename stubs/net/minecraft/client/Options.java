// Stands in for the game's options, starting at the game's defaults.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);
    private final OptionInstance<Double> chatScale = new OptionInstance<>(1.0);
    private final OptionInstance<Integer> guiScale = new OptionInstance<>(0);
    private final OptionInstance<Boolean> vignette = new OptionInstance<>(true);

    public OptionInstance<Integer> renderDistance() {
        return renderDistance;
    }

    public OptionInstance<Integer> fov() {
        return fov;
    }

    public OptionInstance<Double> chatScale() {
        return chatScale;
    }

    public OptionInstance<Integer> guiScale() {
        return guiScale;
    }

    public OptionInstance<Boolean> vignette() {
        return vignette;
    }
}
