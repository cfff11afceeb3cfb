/*
 * Supplies a K5.e from AwsServiceFactory.observePinpointInitializer. Like JobExecutorFactory, it
 * passes the module what a4.b_2.b returns for the held h4.a_2, typed Z3.a_2, and it never calls
 * that provider's get here.
 */
package app.cloud;

public final class TaskRunnerFactory implements a4.e {
  private final AwsServiceFactory create;

  private final h4.a_2 scheduler;

  public TaskRunnerFactory(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider) {
    this.create = awsServiceFactory;
    this.scheduler = provider;
  }

  public static TaskRunnerFactory create(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider) {
    return new TaskRunnerFactory(awsServiceFactory, provider);
  }

  public static K5.e provideTaskRunner(AwsServiceFactory awsServiceFactory,
      Z3.a_2 valueSupplier) {
    return (K5.e) a4.d_2.c(
        awsServiceFactory.observePinpointInitializer(valueSupplier));
  }

  @Override
  public K5.e get() {
    return provideTaskRunner(create, a4.b_2.b(scheduler));
  }
}
