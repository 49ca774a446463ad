package app.model;

public class CategoryHolder {
    public String image;

    /**
     * details is accepted but not stored; only image is kept.
     */
    public CategoryHolder(String image, String details) {
        this.image = image;
    }
}
