/*
 * Base command that carries a brand id, which subclasses read once setBrandId has set it.
 */
package task;

public abstract class BrandTask implements com.evdedex.infra.Command {
    protected String brandId;

    BrandTask() {
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
