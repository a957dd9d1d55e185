package com.ps.recycle.activity.my.feedback;

import com.ps.mvp.base.domain.UseCase;

/**
 * Parameters for one feedback submission. When FeedBackPresenterImpl builds it, imagePath holds
 * Base64 image text rather than a file path.
 */
public class FeedBackRequest implements UseCase.UseCaseParams {

    String type;
    String description;
    String imagePath;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
