// Stand-in for the GreedyGame SDK's bid request model; here only a type argument of BidCallback.
package com.greedygame.core.models;

public final class BidModel {
}
