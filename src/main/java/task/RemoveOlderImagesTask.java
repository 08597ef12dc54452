/*
 * Removes older stored images for the brand id given to the constructor, times the work, and then
 * reports success. It reads its own brandId2 field rather than the inherited brandId and has no
 * error path.
 */
package task;

import app.profile.PerformanceTracker;
import messaging.FirstInterstitialBinding;

public class RemoveOlderImagesTask extends CallbackTask
{
    private String brandId2;


    public RemoveOlderImagesTask(String brandId2)
    {
        this.brandId2 = brandId2;
    }

    @Override
    public void execute()
    {
        PerformanceTracker.startRemoveOlderImages();
        FirstInterstitialBinding.getInstance().getMessages().removeOlderImages(brandId2);
        PerformanceTracker.endRemoveOlderImages();
        callback.onSuccess();
    }

    @Override
    public String getTaskName()
    {
        return "RemoveOlderImagesTask";
    }
}
