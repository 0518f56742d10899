/*
 * Runs a video job as a fixed chain of steps: a download step runs synchronously, then five
 * asynchronous steps run one after another, each starting the next from its success callback. Any
 * asynchronous failure jumps straight to the completion step and skips both the remaining steps
 * and the save. The coordinator holds no state of its own beyond the injected steps, so each call
 * to run starts a new chain.
 */
package com.jalvotec.systemtrailcamera.ai;

class StyleTransferVideoPipelineCoordinator {
    private final SyncStep downloadStep;
    private final AsyncStep extractAudioStep;
    private final AsyncStep extractFramesStep;
    private final AsyncStep superVideoStep;
    private final AsyncStep mixVideoStep;
    private final AsyncStep mixAudioVideoStep;
    private final SyncStep saveStep;
    private final SyncStep completionStep;

    StyleTransferVideoPipelineCoordinator(
            SyncStep downloadStep,
            AsyncStep extractAudioStep,
            AsyncStep extractFramesStep,
            AsyncStep superVideoStep,
            AsyncStep mixVideoStep,
            AsyncStep mixAudioVideoStep,
            SyncStep saveStep,
            SyncStep completionStep) {
        this.downloadStep = downloadStep;
        this.extractAudioStep = extractAudioStep;
        this.extractFramesStep = extractFramesStep;
        this.superVideoStep = superVideoStep;
        this.mixVideoStep = mixVideoStep;
        this.mixAudioVideoStep = mixAudioVideoStep;
        this.saveStep = saveStep;
        this.completionStep = completionStep;
    }

    /**
     * Order is extract audio, extract frames, super video, mix video, mix audio with video, then
     * save and complete. If every async step calls exactly one of its two callbacks, the
     * completion step runs once per run, either after the save or in place of it. If the download
     * step throws, nothing after it runs.
     */
    void run() {
        downloadStep.run();
        extractAudioStep.run(
                () -> extractFramesStep.run(
                        () -> superVideoStep.run(
                                () -> mixVideoStep.run(
                                        () -> mixAudioVideoStep.run(
                                                () -> {
                                                    // Save comes before completion, so completion only
                                                    // sees a saved result when the whole chain
                                                    // succeeded.
                                                    saveStep.run();
                                                    completionStep.run();
                                                },
                                                completionStep::run),
                                        completionStep::run),
                                completionStep::run),
                        completionStep::run),
                completionStep::run);
    }

    interface SyncStep {
        void run();
    }

    /**
     * Implementations report their outcome through the callbacks rather than a return value, which
     * is what lets run nest the next step inside onSuccess.
     */
    interface AsyncStep {
        void run(Runnable onSuccess, Runnable onFailure);
    }
}
