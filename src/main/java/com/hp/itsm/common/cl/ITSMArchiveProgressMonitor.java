package com.hp.itsm.common.cl;

import com.hp.ifc.sys.IAppLoaderProgressListener;

import java.util.Vector;

/**
 * Allows to monitor the progress of an archive process.
 * 
 */
public class ITSMArchiveProgressMonitor {
  /** Vector of progress listeners */
  private Vector progressListeners = new Vector();

  /** Name of progress monitor */
  private String progressName = "";

  /** Maximum progress value */
  private int progressMaxValue = 1;

  /** Progress step size */
  private int progressStepSize = 1;

  /** Current progress step size count */
  private int progressStep = 0;

  /** Current progress (of total) */
  private int progress = 0;
  

  /** RCS revision */
  public static final String REVISION = "$Revision: $";

  
  /**
   * Constructor.
   */
  public ITSMArchiveProgressMonitor()
  {
  }


  /**
   * Registers a new progress listener.
   *
   * @param aProgressListener new progress listener
   */
  public synchronized void addProgressListener(Object aProgressListener) {
    // Duplicates are ignored, so a listener that registers twice is notified once.
    if (!progressListeners.contains(aProgressListener)) {
      progressListeners.addElement(aProgressListener);
    }
  }

  /**
   * Removes a progress listener.
   *
   * @param aProgressListener progress listener to remove
   */
  public synchronized void removeProgressListener(Object aProgressListener) {
    progressListeners.removeElement(aProgressListener);
  }

  /**
   * Update all progress listeners about current progress status.
   */
  private void updateProgressListeners() {
    // clone progress listener vector to prevent concurrency problems
    Vector listenersClone;
    synchronized (progressListeners) {
      // Listeners are notified from a copy, so a listener may add or remove listeners during its
      // callback.
      listenersClone = (Vector)progressListeners.clone();
    }
    // update all progress listeners about current progress status
    for (int i = 0; i < listenersClone.size(); i++) {
      Object listenerObject = listenersClone.elementAt(i);
      // Listeners are stored as Object. Only IAppLoaderProgressListener instances are called; any
      // other object is skipped.
      if (listenerObject instanceof IAppLoaderProgressListener) {
        IAppLoaderProgressListener progressListener =
          (IAppLoaderProgressListener)listenerObject;
        progressListener.progress(progressName, progress, progressMaxValue);
      }
    }
  }

  /**
   * Progress monitor initialization.
   * The specified name will be passed through.
   *
   * @param newProgressName name of progress monitor
   */
  protected void init(String newProgressName) {
    progressName = newProgressName;
    // A name-only init also resets the maximum to 1.
    init(1);
  }

  /**
   * Progress monitor initialization.
   *
   * @param newProgressMaxValue progress maximum value
   */
  protected void init(int newProgressMaxValue) {
    // step size: 1% of the maximum, at least 1 and at most 1000
    progressStepSize = (newProgressMaxValue > 100000
      ? 1000
      : (newProgressMaxValue > 100 ? newProgressMaxValue / 100 : 1));
    // With the step size rule above: a maximum of 50 gives a step of 1, 50000 gives 500, and
    // 200000 gives 1000.
    progressMaxValue = newProgressMaxValue;
    progressStep = 0;
    progress = 0;
    // Listeners are told at once, with progress 0.
    updateProgressListeners();
  }

  /**
   * Record progress.
   */
  protected void progress() {
    // progress stops at the maximum, but progressStep keeps counting, so notifications go on at
    // the same rate.
    if (progress < progressMaxValue) {
      progress++;
    }
    progressStep++;

    // only display update every so often to prevent huge GUI update rate
    if (progressStep >= progressStepSize) {
      progressStep = 0;
      updateProgressListeners();
    }
  }

  /**
   * Ends the progress monitoring (alerting the progress listeners).
   */
  protected void end() {
    // This forces a final notification at the maximum, even if the last steps were fewer than one
    // step size.
    progress = progressMaxValue;
    updateProgressListeners();
  }
}
