/*
 * Slideshow step that runs on SlideshowService's handler: it reposts itself 5 seconds ahead,
 * applies wallpapers[index], then advances index modulo the list size, so index 2 of 3 wraps to 0.
 */
package com.solrino.wallpaper;

class SlideshowTask implements Runnable {
    final SlideshowService service;
    int index;

    SlideshowTask(SlideshowService slideshowService) {
        service = slideshowService;
    }

    public void run() {
        if (service.handler != null){
            service.handler.postDelayed(this, 5000);
            service.applyWallpaper(service.wallpapers.get(index));
            index = (index + 1) % service.wallpapers.size();
        }
    }
}
