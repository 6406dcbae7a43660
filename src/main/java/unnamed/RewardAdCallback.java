package unnamed;

/** The reward-ad listener under its other name: the same interface, with the same DefaultImpls. */
public interface RewardAdCallback extends RewardAdListener {
}
