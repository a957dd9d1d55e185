package com.ps.recycle.activity.my.feedback;

import com.ps.mvp.base.domain.UseCase;

/**
 * Parameters for one feedback submission. When FeedBackPresenterImpl builds it, image holds
 * Base64 image text.
 */
public class FeedBackRequest implements UseCase.UseCaseParams {

    String type;
    String description;
    String image;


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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
