/*
 * Serializes report maps, writes each one to the debug log and sends it on the executor only when
 * this reporter was sampled. Sampling is decided once per reporter, in the constructor.
 */
package ads.bridge;

import app.dispatch.SendReportTask;
import logging.DebugLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventReporter {
  public final boolean sampled;
  public final Executor executor;
  public final ReportingClient client;
  public final ParamsSerializer serializer;
  public final Map<String, String> headers = new HashMap<>();

  public EventReporter(Executor executor, ReportingClient client, ParamsSerializer serializer) {
    String destination = (String) ReportingSettings.destination.get();
    this.executor = executor;
    this.client = client;
    // A fixed-sampling flag overrides the random draw; otherwise a rate of 0.1 samples a draw of
    // 0.05 but not 0.5, and a rate of 1.0 samples every draw.
    if (AdSettings.instance.flags.get(AdFlags.useFixedSampling).booleanValue()) {
      this.sampled = AdSettings.instance.flags.get(AdFlags.fixedSamplingValue).booleanValue();
    } else {
      this.sampled = (double) AdsRuntime.instance.random.nextFloat() <= (Double) ReportingSettings.sampleRate.get();
    }
    this.serializer = serializer;
  }

  public final void report(Map<String, String> content) {
    // Serialized even when unsampled, because the debug log uses the same text.
    String log = serializer.serialize(content);
    if (sampled) {
      executor.execute(new SendReportTask(this, log));
    }
    DebugLog.debug(log);
  }
}
