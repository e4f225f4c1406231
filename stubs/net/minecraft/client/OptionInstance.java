// Stands in for the game's option value holder.
package net.minecraft.client;

public class OptionInstance<T> {
    private T value;

    OptionInstance(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        // Stores any value; the game checks it first.
        this.value = value;
    }
}
