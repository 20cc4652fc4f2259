/*
 * Declares an empty class with no fields or methods of its own.
 */
package vpn247.software.model;

public class RewardModel {
}
