/*
 * Supplies a K5.e from AwsServiceFactory.observePinpointManager. It hands the module not the held
 * h4.a_2 itself but what a4.b_2.b returns for it, typed Z3.a_2, and it never calls the provider's
 * get here.
 */
package app.cloud;

public final class JobExecutorFactory implements a4.e {
  private final AwsServiceFactory create;

  private final h4.a_2 scheduler;

  public JobExecutorFactory(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider) {
    this.create = awsServiceFactory;
    this.scheduler = provider;
  }

  public static JobExecutorFactory create(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider) {
    return new JobExecutorFactory(awsServiceFactory, provider);
  }

  public static K5.e provideJobExecutor(AwsServiceFactory awsServiceFactory,
      Z3.a_2 valueSupplier) {
    return (K5.e) a4.d_2.c(
        awsServiceFactory.observePinpointManager(valueSupplier));
  }

  @Override
  public K5.e get() {
    return provideJobExecutor(create, a4.b_2.b(scheduler));
  }
}
